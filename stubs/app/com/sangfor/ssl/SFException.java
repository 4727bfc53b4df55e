/*
 * Stand-in for the VPN SDK's SFException, which no registry serves.
 */
package com.sangfor.ssl;

public class SFException extends Exception {
}
