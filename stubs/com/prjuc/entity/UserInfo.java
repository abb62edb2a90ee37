/*
 * Stand-in for the channel SDK's signed-in account (com.prjuc, not rebuilt here).
 */
package com.prjuc.entity;

public class UserInfo {

    private String m_uid = "";
    private String m_userName = "";
    private String m_token = "";

    public String getUID() {
        return m_uid;
    }

    public void setUID(String uid) {
        m_uid = uid;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String userName) {
        m_userName = userName;
    }

    public String getToken() {
        return m_token;
    }

    public void setToken(String token) {
        m_token = token;
    }
}
