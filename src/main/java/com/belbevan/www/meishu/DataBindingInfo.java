/*
 * Empty class in the app package that declares no fields or methods.
 */
package com.belbevan.www.meishu;

public class DataBindingInfo {
}
