/*
 * Part of the stand-in for the app's back end, written for this project: hands each request the
 * start doesn't answer to the jobs' answers, and gathers the URL codes the screens look up.
 */
package stubserver;

import com.google.gson.JsonArray;

import java.util.Map;

final class JobAnswers {

    private JobAnswers() {
    }

    static Object answer(StandInServer s, String name, Map<String, String> p) {
        Object answer;
        if ((answer = RetailerVisitJobs.answer(s, name, p)) != null) return answer;
        if ((answer = BeatJobs.answer(s, name, p)) != null) return answer;
        if ((answer = DistributorJobs.answer(s, name, p)) != null) return answer;
        if ((answer = SuperStockistJobs.answer(s, name, p)) != null) return answer;
        if ((answer = WorkingDayJobs.answer(s, name, p)) != null) return answer;
        if ((answer = FormJobs.answer(s, name, p)) != null) return answer;
        if ((answer = ExpenseJobs.answer(s, name, p)) != null) return answer;
        if ((answer = ReportJobs.answer(s, name, p)) != null) return answer;
        if ((answer = HubReportJobs.answer(s, name, p)) != null) return answer;
        if ((answer = PageJobs.answer(s, name, p)) != null) return answer;
        return null;
    }

    /** login_url_list rows: each code the screens look up, with the service name it stands for. */
    static JsonArray urlList() {
        JsonArray rows = new JsonArray();
        for (String[][] codes : new String[][][]{RetailerVisitJobs.URLS, BeatJobs.URLS, DistributorJobs.URLS, SuperStockistJobs.URLS, WorkingDayJobs.URLS, FormJobs.URLS, ExpenseJobs.URLS, ReportJobs.URLS, HubReportJobs.URLS, PageJobs.URLS}) {
            for (String[] code : codes) {
                rows.add(StandInServer.obj("code", code[0], "url_list", code[1]));
            }
        }
        return rows;
    }
}
