/*
 * Stand-in for Baidu location's nearby place (com.baidu.location, no registry serves it): only the
 * type of BDLocation.getPoiList()'s elements; the stand-in reports no places.
 */
package com.baidu.location;

public class Poi {
}
