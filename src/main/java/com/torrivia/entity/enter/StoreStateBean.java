/*
 * Reports a store's review state as a store id plus an int status code.
 */
package com.torrivia.entity.enter;

public class StoreStateBean {

    private String storeId;
    /**
     * status defaults to 0 when never set, which reads the same as the first listed state.
     */
    private int status;//状态（0已提交申请，1审核中，2审核通过，3审核被拒绝 ）

    public int getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
