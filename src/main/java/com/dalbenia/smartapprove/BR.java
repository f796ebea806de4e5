/*
 * Integer keys for data-binding variables and observable properties, used with calls such as
 * `setVariable` and `notifyPropertyChanged`. `_all` is 0, the key that stands for every property
 * at once. The other names are numbered upward from 1 in alphabetical order, for example
 * `companyName` is 1 and `vmData` is 26.
 */
package com.dalbenia.smartapprove;

public class BR {
  public static final int _all = 0;

  public static final int companyName = 1;

  public static final int companyNameId = 2;

  public static final int currentPosition = 3;

  public static final int data = 4;

  public static final int description = 5;

  public static final int hasError = 6;

  public static final int isEnabledLogout = 7;

  public static final int isForPayments = 8;

  public static final int isForSelectedCompany = 9;

  public static final int isSingleCompany = 10;

  public static final int label = 11;

  public static final int logoutText = 12;

  public static final int onClick = 13;

  public static final int onClickDashboard = 14;

  public static final int onFilterCheckChanged = 15;

  public static final int searchCompletion = 16;

  public static final int selectedCompanyId = 17;

  public static final int showBack = 18;

  public static final int showBottomStepDivider = 19;

  public static final int showLogo = 20;

  public static final int showLogout = 21;

  public static final int stepDescription = 22;

  public static final int stepNumber = 23;

  public static final int transactionDateStamp = 24;

  public static final int viewModel = 25;

  public static final int vmData = 26;
}
