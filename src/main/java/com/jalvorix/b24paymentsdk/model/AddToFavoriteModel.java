/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.jalvorix.b24paymentsdk.model;

public class AddToFavoriteModel {


}
