// Stand-in data of the AMap location/search replacements: regions, places near the seeded hotels, distances, main-thread delivery.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Serves fixed data instead of live AMap location and search results: six city regions and places
 * in two of those cities. `distance` is the haversine great-circle formula with an Earth radius of
 * 6371000 m. `nearestRegion` scans every region and keeps the first closest one. `findRegion`
 * strips a trailing 市 or 区, matches the city name, district name, either adcode or the city code,
 * and gives null on blank or unmatched input. `post` queues work on the main looper.
 */
public final class StandIn {
    /** name, city adcode, central district, its adcode, city code, province, street, lat, lon */
    public static final String[][] REGIONS = {
            {"成都市", "510100", "锦江区", "510104", "028", "四川省", "人民南路", "30.6586", "104.0648"},
            {"北京市", "110100", "东城区", "110101", "010", "北京市", "东长安街", "39.9042", "116.4074"},
            {"上海市", "310100", "黄浦区", "310101", "021", "上海市", "南京东路", "31.2304", "121.4737"},
            {"广州市", "440100", "越秀区", "440104", "020", "广东省", "中山五路", "23.1291", "113.2644"},
            {"深圳市", "440300", "福田区", "440304", "0755", "广东省", "深南大道", "22.5431", "114.0579"},
            {"天津市", "120100", "和平区", "120101", "022", "天津市", "南京路", "39.1256", "117.1902"}};

    /** title, kind (美食 / 购物 / 景点), city adcode, lat, lon */
    public static final String[][] PLACES = {
            {"天府广场", "景点", "510100", "30.6574", "104.0658"},
            {"四川科技馆", "景点", "510100", "30.6596", "104.0654"},
            {"成都博物馆", "景点", "510100", "30.6571", "104.0628"},
            {"人民公园", "景点", "510100", "30.6598", "104.0563"},
            {"宽窄巷子", "景点", "510100", "30.6637", "104.0535"},
            {"文殊院", "景点", "510100", "30.6748", "104.0717"},
            {"武侯祠", "景点", "510100", "30.6459", "104.0437"},
            {"锦里古街", "景点", "510100", "30.6452", "104.0458"},
            {"望江楼公园", "景点", "510100", "30.6322", "104.0937"},
            {"杜甫草堂", "景点", "510100", "30.6605", "104.0281"},
            {"春熙路", "购物", "510100", "30.6556", "104.0782"},
            {"成都远洋太古里", "购物", "510100", "30.6531", "104.0832"},
            {"成都国际金融中心", "购物", "510100", "30.6541", "104.0812"},
            {"王府井百货(总府店)", "购物", "510100", "30.6587", "104.0775"},
            {"伊藤洋华堂(春熙店)", "购物", "510100", "30.6544", "104.0771"},
            {"来福士广场", "购物", "510100", "30.6392", "104.0626"},
            {"龙抄手(春熙路店)", "美食", "510100", "30.6560", "104.0770"},
            {"钟水饺(提督街店)", "美食", "510100", "30.6618", "104.0717"},
            {"陈麻婆豆腐(西玉龙街店)", "美食", "510100", "30.6661", "104.0676"},
            {"小龙坎火锅(春熙路店)", "美食", "510100", "30.6553", "104.0796"},
            {"蜀九香火锅(人民南路店)", "美食", "510100", "30.6455", "104.0655"},
            {"奎星楼街美食街", "美食", "510100", "30.6690", "104.0531"},
            {"天安门广场", "景点", "110100", "39.9034", "116.3977"},
            {"故宫博物院", "景点", "110100", "39.9163", "116.3972"},
            {"前门大街", "景点", "110100", "39.8962", "116.3980"},
            {"王府井步行街", "购物", "110100", "39.9130", "116.4109"},
            {"北京apm", "购物", "110100", "39.9142", "116.4107"},
            {"东方新天地", "购物", "110100", "39.9087", "116.4143"},
            {"全聚德(前门店)", "美食", "110100", "39.8985", "116.3972"},
            {"四季民福烤鸭店(故宫店)", "美食", "110100", "39.9140", "116.4029"},
            {"东来顺饭庄(王府井店)", "美食", "110100", "39.9126", "116.4106"}};

    private StandIn() {
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The region whose centre is nearest to the point. */
    public static String[] nearestRegion(double lat, double lon) {
        String[] best = REGIONS[0];
        for (String[] r : REGIONS) {
            if (distance(lat, lon, Double.parseDouble(r[7]), Double.parseDouble(r[8]))
                    < distance(lat, lon, Double.parseDouble(best[7]), Double.parseDouble(best[8]))) {
                best = r;
            }
        }
        return best;
    }

    /** The region named by a city or district name (with or without 市/区), adcode or city code. */
    public static String[] findRegion(String name) {
        String n = name == null ? "" : name.trim().replaceAll("[市区]$", "");
        for (String[] r : REGIONS) {
            if (!n.isEmpty() && (n.equals(r[0].replaceAll("市$", "")) || n.equals(r[2].replaceAll("区$", ""))
                    || n.equals(r[1]) || n.equals(r[3]) || n.equals(r[4]))) {
                return r;
            }
        }
        return null;
    }

    /** Runs the callback later on the main thread, as the SDK's callbacks arrive. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
