// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcenter.Agent;

public interface LucentAgent extends Agent {
}
