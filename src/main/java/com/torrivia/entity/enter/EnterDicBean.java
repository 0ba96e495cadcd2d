package com.torrivia.entity.enter;

import java.util.List;

/**
 * The entry dictionary from GET /api/store/v1/store/dict: company types, roles, stores to join
 * and the caller's phone.
 */
public class EnterDicBean {
    public List<StoreTypeBean> storeType;
    public List<StoreRoleBean> storeRole;
    public List<StoreListBean> storeList;
    public String phone;

    public static class StoreTypeBean {
        public String id;
        public String value;
    }

    public static class StoreRoleBean {
        public String id;
        public String value;
    }

    public static class StoreListBean {
        public String id;
        public String value;
    }
}
