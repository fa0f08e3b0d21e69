/*
 * Empty class in the filter package; it declares no members and implements no interface.
 */
package com.tordenor.framework.core.filter;

public class AccessFilter{

}
