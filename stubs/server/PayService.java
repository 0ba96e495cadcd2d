// Stand-in for the pay services behind the backend (WeChat Pay, Alipay, Lakala): it keeps the
// trades the backend opens and answers their state. No one can pay here, so every trade stays
// unpaid (NOTPAY); only a test may set payerPays to have the payer pay every trade opened.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PayService {
    /** Set by tests only: the payer pays each trade as it is opened. */
    public static volatile boolean payerPays;
    private static final Map<String, String> TRADES = new ConcurrentHashMap<>();

    private PayService() {}

    static void open(String paymentSn) { TRADES.put(paymentSn, payerPays ? "SUCCESS" : "NOTPAY"); }

    /** SUCCESS or NOTPAY; null for a trade never opened. */
    static String state(String paymentSn) { return TRADES.get(paymentSn); }
}
