/*
 * Upserts the given plan through galveRexDao inside suspendRoom.
 */
package app.galverex

import app.db.dao.GalveRexEntity

suspend fun BookRepository.savePlan(plan: GalveRexEntity) = suspendRoom { galveRexDao.upsert(plan) }
