/*
 * Stand-in for the VPN SDK's constants, which no registry serves.
 */
package com.sangfor.ssl;

public interface IConstants {

    enum VPNMode {L3VPN, EASYAPP}

    enum VPNStatus {VPNOFFLINE, VPNONLINE}
}
