/*
 * Part of the stand-in for the app's back end, written for this project: the answers of the jobs
 * of one menu area, shaped as the app's screens parse them, computed from what is stored.
 */
package stubserver;

import java.util.Map;

final class ExpenseJobs {

    /** login_url_list codes the screens of this area look up: {code, service name}. */
    static final String[][] URLS = {};

    private ExpenseJobs() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        switch (name) {
            default: return null;
        }
    }
}
