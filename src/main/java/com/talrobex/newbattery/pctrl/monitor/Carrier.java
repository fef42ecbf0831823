package com.talrobex.newbattery.pctrl.monitor;

/**
 * The value that CarrierListener and CarrierCallback pass on; nothing reads a member of it.
 */
public class Carrier {
}
