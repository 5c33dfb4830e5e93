/*
 * Extracts a servlet request's client IP, preferring the proxy's forwarded header.
 */
package com.gw.gdf.framework.common.util;

import javax.servlet.http.HttpServletRequest;

public class NetUtil {
    /**
     * 客户端IP：X-Forwarded-For的第一个地址，否则remoteAddr
     */
    public static String getIpAddr(HttpServletRequest request) {
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (forwardedFor == null || forwardedFor.isEmpty()) {
            return request.getRemoteAddr();
        }
        return forwardedFor.split(",", 2)[0].trim();
    }
}
