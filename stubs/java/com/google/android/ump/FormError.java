// Stand-in for the User Messaging Platform (consent SDK) class FormError: never produced by the stand-in.
package com.google.android.ump;

public class FormError {
}
