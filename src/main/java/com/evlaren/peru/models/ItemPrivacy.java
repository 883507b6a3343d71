package com.evlaren.peru.models;

/**
 * Type of Constant.itemPrivacy.
 */
public class ItemPrivacy {
}
