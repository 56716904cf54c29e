/*
 * Holds server base addresses for three numbered configurations and the relative endpoint paths.
 * Three switch getters resolve a config code to a host. Codes 1 and 2 pick config1 and config2.
 * Code 3 picks the business, image and project hosts listed under config1. Code 4 reads a system
 * property before falling back to config3 in two of the getters, and returns API_HOST_3_ALT
 * directly in getLoanProjectHost.
 */
package com.pelsalin.jywl.finals;

/**
 * API 地址与接口路径
 */
public class ApiUrls {

    // ==================== config1 ====================
    /** 主 API 服务地址 */
    public static final String API_HOST_1 = "http://203.0.113.10:8086";
    /**
     * Holds the same value as API_HOST_1; returned by getLoanProjectHost(1).
     */
    public static final String API_HOST_1_ALT = "http://203.0.113.10:8086";
    /** 文件服务地址 */
    public static final String FILE_HOST_1 = "http://203.0.113.10:14869/";
    /** 项目服务地址 */
    public static final String LOAN_PROJECT_HOST = "https://service.example:8080/project/business/";
    /**
     * Returned by getApiHost(3). Unlike LOAN_PROJECT_HOST it has no trailing slash, so the
     * "/"-prefixed paths below join it with a single separator.
     */
    public static final String LOAN_BUSINESS_HOST = "https://service.example:8080/business";
    public static final String IMAGE_CDN_HOST = "https://static.example/";

    // ==================== config2 ====================
    public static final String API_HOST_2 = "http://203.0.113.20:8086";
    public static final String API_HOST_2_ALT = "http://203.0.113.20:8086";
    /**
     * File hosts end with "/", unlike the API hosts, so a relative file name is appended without
     * adding a separator.
     */
    public static final String FILE_HOST_2 = "http://203.0.113.20:4869/";

    // ==================== config3 ====================
    public static final String API_HOST_3 = "http://203.0.113.10:8086";
    public static final String API_HOST_3_ALT = "http://203.0.113.10:8086";
    public static final String FILE_HOST_3 = "http://203.0.113.10:14869/";

    // ==================== 接口路径 ====================
    public static final String DRIVER_INFO_PATH = "/drv/driver/getInfo";
    public static final String LOGIN_PATH = "/drv/driver/login";
    public static final String VALID_CODE_PATH = "/common/getValidCode";
    public static final String UPLOAD_PATH = "/zimg/upload";
    public static final String ADD_HEADPHOTO_PATH = "/drv/driver/addHeadphot";
    public static final String INDEX_PATH = "/common/getIndex";
    public static final String AUTH_PATH = "/drv/driver/auth";
    public static final String ONLINE_PATH = "/drv/driver/online";
    public static final String SYS_NOTICES_PATH = "/common/getSysNotices";
    public static final String RECEIVE_ORDER_PATH = "/drv/order/receiveOrder";
    public static final String ADD_FEEDBACK_PATH = "/drv/feedback/add";
    public static final String SET_OFFER_PRICE_PATH = "/drv/driver/setOfferPrice";
    public static final String AREA_LIST_PATH = "/drv/area/list";
    public static final String DRIVER_LIST_PATH = "/drv/driver/list";
    public static final String ORDER_LIST_PATH = "/drv/order/list";
    public static final String ORDER_GET_PATH = "/drv/order/get";
    public static final String WITHDRAW_PATH = "/drv/driver/withdraw";
    public static final String CONTENT_GET_PATH = "/common/content/get";
    public static final String EVALUATE_ORDER_PATH = "/drv/order/evaluate";
    public static final String QUERY_BANK_LIST_PATH = "/drv/driver/queryBankList";
    public static final String ADD_BANK_PATH = "/drv/driver/addBank";
    public static final String PUSH_LOCATION_PATH = "/common/pushSelfLocation";
    public static final String LATEST_VERSION_PATH = "/common/findLatestVersionByDeviceType";
    public static final String DELETE_NOTICE_PATH = "/common/deleteNotice";
    public static final String CANCEL_ORDER_PATH = "/drv/order/cancel";

    // ==================== 地址获取方法 ====================

    /**
     * 按配置编号返回 API 地址，未知编号返回空串
     */
    public static String getApiHost(int code) {
        switch (code) {
            case 1:
                return API_HOST_1;
            case 2:
                return API_HOST_2;
            case 3:
                return LOAN_BUSINESS_HOST;
            case 4:
                // Code 4 can be redirected at run time through the jywl.api.host system property;
                // when it is unset the result is API_HOST_3.
                return System.getProperty("jywl.api.host", API_HOST_3);
            default:
                return "";
        }
    }

    /**
     * 按配置编号返回文件服务地址，未知编号返回空串
     */
    public static String getFileHost(int code) {
        switch (code) {
            case 1:
                return FILE_HOST_1;
            case 2:
                return FILE_HOST_2;
            case 3:
                return IMAGE_CDN_HOST;
            case 4:
                // Same override rule as getApiHost, using jywl.file.host with FILE_HOST_3 as the
                // fallback.
                return System.getProperty("jywl.file.host", FILE_HOST_3);
            default:
                return "";
        }
    }

    /**
     * 按配置编号返回项目服务地址，未知编号返回空串
     */
    public static String getLoanProjectHost(int code) {
        switch (code) {
            case 1:
                return API_HOST_1_ALT;
            case 2:
                return API_HOST_2_ALT;
            case 3:
                return LOAN_PROJECT_HOST;
            case 4:
                // Code 4 has no system-property override here, unlike the other two getters.
                return API_HOST_3_ALT;
            default:
                return "";
        }
    }
}
