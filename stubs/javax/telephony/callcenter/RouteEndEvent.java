// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

public interface RouteEndEvent extends RouteSessionEvent {
}
