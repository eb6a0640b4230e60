// Part of the stand-in backend server (stubs/server): the web pages the app opens in its WebActivity, in their
// plainest working form. Their buttons call the app's JavaScript bridge, added to the page as "android".
package server;

import java.util.List;
import java.util.Map;

final class Pages {

    private Pages() {
    }

    static String page(StandInServer server, String name, Map<String, String> q) {
        switch (name) {
            case "contentDetail.html":
                String text = server.seed.getAsJsonObject("agreements").has(q.getOrDefault("contnetType", ""))
                        ? server.seed.getAsJsonObject("agreements").get(q.get("contnetType")).getAsString() : "";
                return html(q.get("contnetType").equals("2") ? "用户协议" : "软件协议", "<p>" + esc(text) + "</p>" + button("返回", "back()"));
            case "examinationBulletin.html":
                StringBuilder list = new StringBuilder("<ul>");
                for (Map<String, Object> n : server.notices) {
                    if (n.get("type").equals(q.get("listType"))) {
                        list.append("<li><a href=\"listDetail.html?informationId=").append(n.get("informationId")).append("\">")
                                .append(esc((String) n.get("title"))).append("</a></li>");
                    }
                }
                return html("1".equals(q.get("listType")) ? "最新公告" : "最新简讯", list + "</ul>" + button("返回", "back()"));
            case "listDetail.html":
                for (Map<String, Object> n : server.notices) {
                    if (String.valueOf(n.get("informationId")).equals(q.get("informationId"))) {
                        return html((String) n.get("title"), "<h3>" + esc((String) n.get("title")) + "</h3><p>" + esc((String) n.get("body")) + "</p>"
                                + button("返回", "back()"));
                    }
                }
                return null;
            case "reexaminationNotice.html":
                StandInServer.User user = server.usersById.get(q.get("userId"));
                StringBuilder notices = new StringBuilder();
                for (Map<String, Object> n : user == null ? List.<Map<String, Object>>of() : user.reNotices) {
                    notices.append("<h3>").append(esc(String.valueOf(n.get("title")))).append("</h3><p>").append(esc(String.valueOf(n.get("content")))).append("</p>");
                }
                return html("复试通知", (notices.length() == 0 ? "<p>暂无复试通知</p>" : notices) + button("返回", "back()"));
            case "examinationEnd.html":
                return html("考试结束", "<p>考试录像已提交。</p>" + button("返回考试列表", "examinationEndFun('')") + button("我的录像", "backExaminaHistory('')"));
            case "examinationSimulate.html":
                return html("模拟考试结束", "<p>模拟考试录像已保存在本机。</p>" + button("返回考试列表", "examSimylateEndFun('')")
                        + button("我的录像", "backExaminaHistory('')") + button("我要重考", "backReExamination('')"));
            case "identificationSuccess.html":
                return html("认证成功", "<p>实名认证成功。</p>" + button("下一步：上传准考证", "identificationFun('')"));
            case "signUpSuccess.html":
            case "signUpSuccess2.html":
                return html("报名成功", "<p>" + (name.equals("signUpSuccess.html") ? "缴费成功，报名完成。" : "实名认证成功。") + "</p>"
                        + button("返回我的账号", "backMyAccountFun('')") + button("返回艺考大厅", "backArtFun('')"));
            case "signUpError.html":
                return html("支付未完成", "<p>支付未完成，您可以重新支付。</p>" + button("重新支付", "payNextFun('')") + button("取消报名", "signUpCancelFun('')"));
            case "aduitAdvice.html":
                // Opened with no record and no user, so it names no one's record.
                return html("审核意见", "<p>暂无审核意见</p>" + button("返回", "back()"));
            default:
                return null;
        }
    }

    private static String button(String label, String call) {
        return "<p><button onclick=\"window.android." + call + "\">" + label + "</button></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
