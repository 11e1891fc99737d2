/*
 * Subclasses BaseApplication without adding any fields or methods of its own.
 */
package com.dalsalix.dengdeng_login;

import com.dalbedor.baselibrary.base.BaseApplication;

public class LoginApplication extends BaseApplication {
}
