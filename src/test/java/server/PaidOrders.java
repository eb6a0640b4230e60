package server;

import java.util.Map;

/** Marks a user's order paid on the stand-in server, as a bank's result would; only tests can do this. */
public final class PaidOrders {

    private PaidOrders() {
    }

    public static void markPaid(StandInServer server, String userId, String specialtyId) {
        synchronized (server) {
            for (Map<String, Object> o : server.orders.values()) {
                if (o.get("userId").equals(userId) && o.get("specialtyId").equals(specialtyId)) {
                    o.put("payStatus", 10);
                }
            }
        }
    }
}
