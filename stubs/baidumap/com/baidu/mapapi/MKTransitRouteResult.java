/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
 * that this app calls, handing on to Android where it does the work.
 */
package com.baidu.mapapi;

/** A search result type that this app's listener names; the stand-in makes no such search. */
public class MKTransitRouteResult {
}
