/*
 * Describes one person as an id, avatar, nickname and mobile in public Serializable fields.
 */
package com.torrivia.entity.first;

import java.io.Serializable;

public class FirstCarPeopleBean implements Serializable {

    public String id;
    public String avatar;
    public String nickname;
    public String mobile;
}
