/*
 * Stand-in for the channel SDK's channel details (com.prjuc, not rebuilt here).
 */
package com.prjuc;

public class Extend {

    private static final int CHANNEL_TYPE = 1;

    private static Extend m_extend = null;

    private Extend() {}

    public static Extend getInstance() {
        if (m_extend == null) {
            m_extend = new Extend();
        }
        return m_extend;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
