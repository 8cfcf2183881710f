/*
 * Empty holder type for ConstellationAdapter rows; it declares no fields and no methods.
 */
package com.dorvovik.douyin_android.adapter;

public class ConstellationAdapter$ViewHolder {}
