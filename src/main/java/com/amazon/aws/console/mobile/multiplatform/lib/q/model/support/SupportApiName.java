/*
 * Holds each operation name as a compile-time String constant, so its exact spelling lives in one
 * place. The class has no state, and the private constructor leaves INSTANCE as its only object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

/**
 * Support and Case Management API operation names.
 */
public final class SupportApiName {
  private SupportApiName() {}

  public static final SupportApiName INSTANCE = new SupportApiName();
  public static final int $stable = 0;

  public static final String DESCRIBE_SEVERITY_LEVELS = "DescribeSeverityLevels";
  public static final String ADD_ATTACHMENTS_TO_SET = "AddAttachmentsToSet";
  public static final String CREATE_CASE = "CreateCase";
  public static final String DESCRIBE_CASES = "DescribeCases";
  public static final String DESCRIBE_SUPPORT_LEVEL = "DescribeSupportLevel";
  public static final String DESCRIBE_SERVICES = "DescribeServices";
}
