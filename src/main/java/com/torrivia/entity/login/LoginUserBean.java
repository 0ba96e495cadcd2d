/*
 * Profile of the signed-in user, Serializable so it can be written out with Java serialization.
 */
package com.torrivia.entity.login;

import java.io.Serializable;

public class LoginUserBean implements Serializable {

    public String userId;
    public String nickname;
    public String mobile;
    public String storeId;
    public int isStore;
    public boolean orNot;
}
