/*
 * Stand-in for the channel SDK's game role (com.prjuc, not rebuilt here).
 */
package com.prjuc.entity;

public class GameRoleInfo {

    private String m_serverID;
    private String m_serverName;
    private String m_gameRoleName;
    private String m_gameRoleID;
    private String m_gameUserLevel;
    private String m_vipLevel;
    private String m_gameBalance;
    private String m_roleCreateTime;
    private String m_partyName;
    private String m_partyId;
    private String m_gameRoleGender;
    private String m_partyRoleId;
    private String m_partyRoleName;
    private String m_gameRolePower;
    private String m_professionId;
    private String m_profession;
    private String m_friendlist;

    public void setServerID(String serverID) {
        m_serverID = serverID;
    }

    public String getServerID() {
        return m_serverID;
    }

    public void setServerName(String serverName) {
        m_serverName = serverName;
    }

    public String getServerName() {
        return m_serverName;
    }

    public void setGameRoleName(String gameRoleName) {
        m_gameRoleName = gameRoleName;
    }

    public String getGameRoleName() {
        return m_gameRoleName;
    }

    public void setGameRoleID(String gameRoleID) {
        m_gameRoleID = gameRoleID;
    }

    public String getGameRoleID() {
        return m_gameRoleID;
    }

    public void setGameUserLevel(String gameUserLevel) {
        m_gameUserLevel = gameUserLevel;
    }

    public String getGameUserLevel() {
        return m_gameUserLevel;
    }

    public void setVipLevel(String vipLevel) {
        m_vipLevel = vipLevel;
    }

    public String getVipLevel() {
        return m_vipLevel;
    }

    public void setGameBalance(String gameBalance) {
        m_gameBalance = gameBalance;
    }

    public String getGameBalance() {
        return m_gameBalance;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        m_roleCreateTime = roleCreateTime;
    }

    public String getRoleCreateTime() {
        return m_roleCreateTime;
    }

    public void setPartyName(String partyName) {
        m_partyName = partyName;
    }

    public String getPartyName() {
        return m_partyName;
    }

    public void setPartyId(String partyId) {
        m_partyId = partyId;
    }

    public String getPartyId() {
        return m_partyId;
    }

    public void setGameRoleGender(String gameRoleGender) {
        m_gameRoleGender = gameRoleGender;
    }

    public String getGameRoleGender() {
        return m_gameRoleGender;
    }

    public void setPartyRoleId(String partyRoleId) {
        m_partyRoleId = partyRoleId;
    }

    public String getPartyRoleId() {
        return m_partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        m_partyRoleName = partyRoleName;
    }

    public String getPartyRoleName() {
        return m_partyRoleName;
    }

    public void setGameRolePower(String gameRolePower) {
        m_gameRolePower = gameRolePower;
    }

    public String getGameRolePower() {
        return m_gameRolePower;
    }

    public void setProfessionId(String professionId) {
        m_professionId = professionId;
    }

    public void setProfession(String profession) {
        m_profession = profession;
    }

    public void setFriendlist(String friendlist) {
        m_friendlist = friendlist;
    }
}
