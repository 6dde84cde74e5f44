package com.caldanor.baron.dto;

/**
 * Declares no fields or methods, so an instance holds no data.
 */
public class CustomVCTemplate {
}
