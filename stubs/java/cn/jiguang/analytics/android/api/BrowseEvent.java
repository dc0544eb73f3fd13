// Stand-in for JAnalytics' BrowseEvent: a page-browse report (not sent anywhere).
package cn.jiguang.analytics.android.api;

public class BrowseEvent {
    public BrowseEvent(String browseId, String browseName, String browseType, long browseDuration) {
    }
}
