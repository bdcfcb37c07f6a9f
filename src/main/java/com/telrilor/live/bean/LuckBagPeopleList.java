/*
 * userList starts empty rather than null, so an unfilled bean iterates as no winners; each entry
 * carries only a name and a picture.
 */
package com.telrilor.live.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 福袋中奖名单
 */
public class LuckBagPeopleList implements Serializable {
    public List<UserListDTO> userList = new ArrayList<>();

    public static class UserListDTO implements Serializable {
        public String name;
        public String pic;
    }
}
