/*
 * Stand-in for the channel SDK's billing (com.prjuc, a billing service that is not rebuilt here).
 * It keeps the order and answers unpaid; only a test's own call may set it paid.
 */
package com.prjuc;

import android.app.Activity;

import com.prjuc.entity.GameRoleInfo;
import com.prjuc.entity.OrderInfo;

import java.util.UUID;

public class Payment {

    private static Payment m_payment = null;

    private boolean m_paid = false;
    private OrderInfo m_orderInfo = null;

    private Payment() {}

    public static Payment getInstance() {
        if (m_payment == null) {
            m_payment = new Payment();
        }
        return m_payment;
    }

    public void setPaid(boolean paid) {
        m_paid = paid;
    }

    public OrderInfo getOrderInfo() {
        return m_orderInfo;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        m_orderInfo = orderInfo;
        if (m_paid) {
            Platform.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(),
                    orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
        }
    }
}
