/*
 * Builds a UserLicenseResponse whose targhe is an empty list rather than null.
 */
@file:JvmName("UserLicenseKt")

package com.EldaZa.us.mobility.network.model

fun buildEmptyUserLicenseResponse(): UserLicenseResponse =
    UserLicenseResponse().apply { targhe = emptyList<UserLicense>() }
