/*
 * Stand-in for the channel SDK's order (com.prjuc, not rebuilt here).
 */
package com.prjuc.entity;

public class OrderInfo {

    private String m_cpOrderID;
    private String m_goodsName;
    private int m_count;
    private int m_amount;
    private String m_goodsID;
    private String m_extrasParams;

    public void setCpOrderID(String cpOrderID) {
        m_cpOrderID = cpOrderID;
    }

    public String getCpOrderID() {
        return m_cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        m_goodsName = goodsName;
    }

    public void setCount(int count) {
        m_count = count;
    }

    public int getCount() {
        return m_count;
    }

    public void setAmount(int amount) {
        m_amount = amount;
    }

    public int getAmount() {
        return m_amount;
    }

    public void setGoodsID(String goodsID) {
        m_goodsID = goodsID;
    }

    public String getGoodsID() {
        return m_goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        m_extrasParams = extrasParams;
    }

    public String getExtrasParams() {
        return m_extrasParams;
    }
}
