/*
 * Stand-in for the VPN SDK's BaseMessage, which no registry serves: a step message of a sign-in.
 */
package com.sangfor.ssl;

public class BaseMessage {
}
