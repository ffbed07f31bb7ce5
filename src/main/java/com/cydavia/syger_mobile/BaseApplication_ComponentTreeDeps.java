/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydavia.syger_mobile;

public final class BaseApplication_ComponentTreeDeps {
}
