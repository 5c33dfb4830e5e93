/*
 * Mutable record of one request's caller, timing, target and arguments; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.gw.gdf.framework.web.aop.domain;

import java.util.Date;

import lombok.Data;

@Data
public class RequestLog {
    private Long uid;
    private String requestIp;
    private Date requestTime;
    private String requestUrl;
    private String requestMethod;
    private String requestClassMethod;
    private String requestArgs;
    private Date responseTime;
}
