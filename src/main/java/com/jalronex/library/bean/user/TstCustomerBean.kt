/*
 * Holds a TST id, product code and grade, and as a plain class it compares by reference.
 */
package com.jalronex.library.bean.user

class TstCustomerBean(var tstId: String?, var code: String?, var grade: String?)
