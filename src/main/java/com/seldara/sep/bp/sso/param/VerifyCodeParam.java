/*
 * Declares an empty public class with no fields or methods.
 */
package com.seldara.sep.bp.sso.param;

/**
 * Instances can only be made through the implicit no-argument constructor.
 */
public class VerifyCodeParam {
}
