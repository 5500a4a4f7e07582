/*
 * Empty abstract supertype that several response models here extend.
 */
package com.EldaZa.us.core.network.model

abstract class UserContextResponse
