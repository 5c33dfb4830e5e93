/*
 * Wraps public controller methods under com.gw.gdf with around advice that fills a RequestLog from
 * the thread-bound servlet request and the join point, runs the method, stamps the response time
 * and logs the record as JSON.
 */
package com.gw.gdf.framework.web.aop;

import com.alibaba.fastjson.JSON;
import com.gw.gdf.framework.common.util.NetUtil;
import com.gw.gdf.framework.web.aop.domain.RequestLog;

import java.util.Arrays;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class ControllerAspect {
    private static final Logger LOGGER = LoggerFactory.getLogger("RequestLog: ");

    /**
     * Matches public methods, with any return type and arguments, of classes in any package named
     * controller, or below one, under com.gw.gdf.
     */
    @Pointcut("execution(public * com.gw.gdf..*.controller..*.*(..))")
    public void webLog() {}


    /**
     * 切点前后通知 ，接受一个参数
     */
    @Around("webLog()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable{
        //1、获取request对象，并构造requestLog对象
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest httpServletRequest = servletRequestAttributes.getRequest();
        RequestLog requestLog = new RequestLog();
        // Reads the uid request attribute as a Long; a missing attribute casts to null.
        requestLog.setUid((Long)httpServletRequest.getAttribute("uid"));
        requestLog.setRequestIp(NetUtil.getIpAddr(httpServletRequest));
        requestLog.setRequestTime(new Date());
        requestLog.setRequestUrl(httpServletRequest.getRequestURL().toString());
        requestLog.setRequestMethod(httpServletRequest.getMethod());
        requestLog.setRequestClassMethod(pjp.getSignature().getDeclaringTypeName() + "." + pjp.getSignature().getName());
        // Arrays.toString renders arguments via their toString, e.g. two arguments give "[a, b]".
        requestLog.setRequestArgs(Arrays.toString(pjp.getArgs()));

        //2、执行业务方法
        Object object = pjp.proceed();
        // Runs only if proceed returns normally; a thrown exception propagates and no log line is
        // written.
        requestLog.setResponseTime(new Date());

        //3、记录通知日志
        LOGGER.info(JSON.toJSONString(requestLog));
        return object;
    }
}
