/*
 * Stand-in for Baidu's place-suggestion result (com.baidu.mapapi.search.sug, no registry serves it):
 * always empty, no suggestion service being reachable.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionResult {
}
