package com.drateren.beans;

public class OrderTypeCheck {
}
