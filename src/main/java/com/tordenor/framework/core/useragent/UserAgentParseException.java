/*
 * Unchecked exception that carries only a message.
 */
package com.tordenor.framework.core.useragent;

public class UserAgentParseException  extends RuntimeException { 
    public UserAgentParseException(String message) { 
        super(message); 
    } 
}
