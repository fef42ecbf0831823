/*
 * Wraps the VipService given at construction and exposes it as service.
 */
package q1

import di.AppDependency
import n6.VipService

class VipDataSource(val service: VipService) : AppDependency
