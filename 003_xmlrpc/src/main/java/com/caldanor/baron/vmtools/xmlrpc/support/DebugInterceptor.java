/*
 * Method interceptor that logs each call at debug level before and after it proceeds, returning
 * the result or rethrowing the exception unchanged.
 */
package com.caldanor.baron.vmtools.xmlrpc.support;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

public class DebugInterceptor implements MethodInterceptor {
 
    private final Logger log = Logger.getLogger(DebugInterceptor.class);
 
    public Object invoke(MethodInvocation invocation) throws Throwable {
        log.debug("Before: invocation=[" + invocation + "]");
        try {
            Object rval = invocation.proceed();
            log.debug("After: invocation=[" + invocation + "]");
            return rval;
        } catch (Exception e) {
            log.debug("After: invocation=[" + invocation + "]");
            throw e;
        }
    }
}
