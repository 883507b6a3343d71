package com.evlaren.peru.models;

/**
 * Type of Constant.itemRadio.
 */
public class ItemRadio {
}
