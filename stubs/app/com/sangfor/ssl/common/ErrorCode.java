/*
 * Stand-in for the VPN SDK's error codes, which no registry serves. The stand-in never fails, so
 * it names none.
 */
package com.sangfor.ssl.common;

public enum ErrorCode {
}
