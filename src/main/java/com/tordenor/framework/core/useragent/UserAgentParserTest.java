/*
 * Declares an empty class with no members.
 */
package com.tordenor.framework.core.useragent;

public class UserAgentParserTest {
}
