/*
 * Serializable holder of one int count, nested in FirstNumBean.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CarDistributionDTO implements Serializable {
    public int auditApplication;//	number	审核销售申请
}
