/*
 * Serializable wrapper that carries one AgentListBean in its detail field.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class AgentListTBean implements Serializable {
    public AgentListBean detail;
}
